package com.velvilor.analytics.data;

import androidx.room.Entity;

/**
 * An event of upload level 2 (table events_2).
 */
@Entity(tableName = "events_2")
public class EventDataTwo extends EventData {
}
