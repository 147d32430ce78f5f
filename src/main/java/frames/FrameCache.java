package frames;

import java.util.Map;

import imaging.FrameInfo;

/**
 * Cache of frames by key: check, store with info, map and timestamp, look up, size and clear.
 */
public interface FrameCache {
    boolean contains(FrameKey key);

    void put(FrameKey key, FrameInfo info, Map map, long timestamp);

    CachedFrame lookup(FrameKey key);

    long getSize();

    void clear();
}
