package unnamed;

/**
 * The two row filters CacheWriter applies to each JSON item, under the names it uses.
 */
public final class JsonFieldReader {
    public static final JsonFieldCheck titleReader = JsonFieldCheck.PRIMARY_MATCH;
    public static final JsonFieldCheck urlReader = JsonFieldCheck.SECONDARY_MATCH;

    private JsonFieldReader() {
    }
}
