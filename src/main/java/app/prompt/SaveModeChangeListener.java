package app.prompt;

import saving.SaveEventListener;

/**
 * Shows the saving notice for each save mode that its SaveEventSource reports.
 */
class SaveModeChangeListener implements SaveEventListener
{
  private final SavingNoticeDialog dialog;

  SaveModeChangeListener(SavingNoticeDialog dialog)
  {
    this.dialog = dialog;
  }

  public void saveModeChanged(SaveMode mode)
  {
    // Runs on whichever thread called reportMode; the callers shown report on the event thread.
    dialog.showMode(mode);
  }
}
