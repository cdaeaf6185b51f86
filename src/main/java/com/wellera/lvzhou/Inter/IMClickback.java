/*
 * Empty interface with no methods, so implementing it adds nothing.
 */
package com.wellera.lvzhou.Inter;

public interface IMClickback {
}
