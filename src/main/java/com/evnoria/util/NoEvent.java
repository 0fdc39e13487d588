package com.evnoria.util;

/**
 *@name NoEvent
 *@dec 事件
 */

public class NoEvent {
}
