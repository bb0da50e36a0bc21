package d.a.a.a.help;

/**
 * Implemented by screens whose toolbar menu button calls onNavigate and that may supply a base server
 * URL; callers test hasServerUrl before calling getServerUrl.
 */
public interface ServerHost {
    void onNavigate();

    boolean hasServerUrl();

    String getServerUrl();
}
