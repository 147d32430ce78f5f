package maps;

import java.util.HashMap;

/**
 * A HashMap from string keys to string values, with nothing added.
 */
public class ExtraData extends HashMap<String, String> {
}
