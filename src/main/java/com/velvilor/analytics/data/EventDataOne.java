package com.velvilor.analytics.data;

import androidx.room.Entity;

/**
 * An event of upload level 1 (table events_1).
 */
@Entity(tableName = "events_1")
public class EventDataOne extends EventData {
}
