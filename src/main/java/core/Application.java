package core;

/**
 * The calling application itself.
 */
public interface Application
{
  /**
   * Called by the restart prompt's OK after prepareRestart, according to its tests.
   */
  void restart();
}
