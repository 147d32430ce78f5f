/*
 * Callback that writes a frame under its key, with its info, a map and a timestamp.
 */
package caching;

import java.util.Map;

import frames.FrameKey;

import imaging.FrameInfo;

public interface CacheWriter {
    void write(FrameKey key, FrameInfo info, Map map, long timestamp);
}
