package com.velvilor.analytics.data;

import androidx.room.Entity;

/**
 * An event of upload level 3 (table events_3).
 */
@Entity(tableName = "events_3")
public class EventDataThree extends EventData {
}
