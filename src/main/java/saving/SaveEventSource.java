package saving;

import app.prompt.SaveMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reports the save mode to its listeners, in the order they were added.
 */
public class SaveEventSource
{
  /**
   * Copy-on-write lets a listener add listeners while a report is running; those join from the
   * next report.
   */
  private final List<SaveEventListener> listeners = new CopyOnWriteArrayList<>();

  public void addListener(SaveEventListener listener)
  {
    listeners.add(listener);
  }

  public void reportMode(SaveMode mode)
  {
    for(SaveEventListener listener : listeners)
    {
      listener.saveModeChanged(mode);
    }
  }
}
