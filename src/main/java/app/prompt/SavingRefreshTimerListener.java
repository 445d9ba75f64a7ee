/*
 * Timer listener that repaints its SavingNoticeDialog on each tick; how often depends on the timer
 * it is added to.
 */
package app.prompt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refresh timer tick: repaints the notice.
 */
class SavingRefreshTimerListener implements ActionListener
{
  private final SavingNoticeDialog dialog;

  SavingRefreshTimerListener(SavingNoticeDialog dialog)
  {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e)
  {
    // repaint only queues a paint request on Swing.
    dialog.repaint();
  }
}
