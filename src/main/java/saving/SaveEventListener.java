package saving;

import app.prompt.SaveMode;

/**
 * Told by a SaveEventSource of each save mode it reports.
 */
public interface SaveEventListener
{
  /**
   * Called synchronously, on the thread that called reportMode.
   */
  void saveModeChanged(SaveMode mode);
}
