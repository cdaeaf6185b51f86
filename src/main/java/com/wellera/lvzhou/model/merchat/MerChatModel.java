package com.wellera.lvzhou.model.merchat;

/**
 * 商家入驻申请的结果
 */
public class MerChatModel {
}
