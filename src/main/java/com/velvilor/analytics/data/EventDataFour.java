package com.velvilor.analytics.data;

import androidx.room.Entity;

/**
 * An event of upload level 4 (table events_4).
 */
@Entity(tableName = "events_4")
public class EventDataFour extends EventData {
}
