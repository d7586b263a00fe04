package com.pelredex.boomer;

import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

/** What reached a log tag in this test, one message a line. */
final class Logs {
    private Logs() {}

    static String of(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }
}
