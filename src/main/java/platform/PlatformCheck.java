package platform;

/**
 * Facts about the operating system that the prompts adapt to.
 */
public class PlatformCheck
{
  /**
   * True on macOS, where a prompt must stay on top so that it is not lost behind the main window.
   */
  public static boolean needsAlwaysOnTop()
  {
    // An os.name such as "Mac OS X" matches after lowercasing; other systems return false.
    return System.getProperty("os.name").toLowerCase().startsWith("mac");
  }
}
