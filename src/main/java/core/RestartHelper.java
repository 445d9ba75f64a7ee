package core;

/**
 * Readies the calling application's state before it restarts.
 */
public interface RestartHelper
{
  /**
   * Tests expect this once the restart dialog is hidden and before restart.
   */
  void prepareRestart();
}
