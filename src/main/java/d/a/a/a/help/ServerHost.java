package d.a.a.a.help;

/**
 * Implemented by screens that can reload and supply a base server URL; callers test hasServerUrl
 * before calling getServerUrl.
 */
public interface ServerHost {
    void refresh();

    boolean hasServerUrl();

    String getServerUrl();
}
