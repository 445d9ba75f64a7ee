package app.prompt;

import core.AppContext;
import core.Application;
import core.AssetCatalog;
import core.AssetStatus;
import core.RestartHelper;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Test helper: an AppContext that records each call, and the means to find a shown dialog and
 * press its buttons as a user would.
 */
class Recorder implements AppContext, AssetStatus, AssetCatalog, RestartHelper, Application
{
  /**
   * Thread-safe list, because dialog callbacks run on the event thread while the test thread reads
   * it.
   */
  final List<String> calls = new CopyOnWriteArrayList<>();
  /**
   * Returned as it is by downloadLocation; null unless a test sets it.
   */
  String location;

  public void onDialogCreated()
  {
  }

  public AssetStatus getAssetStatus()
  {
    return this;
  }

  public AssetCatalog getAssetCatalog()
  {
    return this;
  }

  public RestartHelper getRestartHelper()
  {
    return this;
  }

  public Application getApplication()
  {
    return this;
  }

  public void updatePrompted()
  {
    calls.add("prompted");
  }

  public void updateSkipped()
  {
    calls.add("skipped");
  }

  public void noUpdateNeeded()
  {
    calls.add("not needed");
  }

  public String downloadLocation(String assetName)
  {
    calls.add("location of " + assetName);
    return location;
  }

  public void prepareRestart()
  {
    calls.add("prepare");
  }

  public void restart()
  {
    calls.add("restart");
  }

  /**
   * Runs job on the event thread, where a modal dialog that it shows blocks it but not the test.
   */
  static <T> CompletableFuture<T> onEventThread(Supplier<T> job)
  {
    CompletableFuture<T> result = new CompletableFuture<>();
    // If job throws, the future never completes and the test's get times out.
    SwingUtilities.invokeLater(() -> result.complete(job.get()));
    return result;
  }

  /**
   * The shown dialog with this title, or null.
   */
  static Dialog showing(String title)
  {
    for(Window window : Window.getWindows())
    {
      // Only shown dialogs count, so a dialog that is hidden but not disposed is ignored.
      if(window.isShowing() && window instanceof Dialog && title.equals(((Dialog)window).getTitle()))return (Dialog)window;
    }
    return null;
  }

  static Dialog await(String title) throws InterruptedException
  {
    // Polls 200 times at 50 ms, about 10 s in all, before failing.
    for(int i = 0; i < 200; i++)
    {
      Dialog dialog = showing(title);
      if(dialog != null)return dialog;
      Thread.sleep(50);
    }
    throw new AssertionError("no dialog shown titled " + title);
  }

  /**
   * Every label's and text component's text in the container, one after another.
   */
  static String text(Container container)
  {
    StringBuilder text = new StringBuilder();
    for(Component component : container.getComponents())
    {
      if(component instanceof JLabel)text.append(((JLabel)component).getText()).append('\n');
      if(component instanceof JTextComponent)text.append(((JTextComponent)component).getText()).append('\n');
      // JLabel and JTextComponent are Containers too, so their children are searched after their
      // own text.
      if(component instanceof Container)text.append(text((Container)component));
    }
    return text.toString();
  }

  /**
   * Clicks the button with this label later on the event thread, so a modal dialog that it opens
   * does not block the test.
   */
  static void press(Container container, String label)
  {
    AbstractButton button = button(container, label);
    if(button == null)throw new AssertionError("no button " + label);
    // doClick runs on the event thread as Swing requires, and the test thread returns at once.
    SwingUtilities.invokeLater(button::doClick);
  }

  private static AbstractButton button(Container container, String label)
  {
    for(Component component : container.getComponents())
    {
      if(component instanceof AbstractButton && label.equals(((AbstractButton)component).getText()))return (AbstractButton)component;
      // Depth-first: the first match in component order wins.
      AbstractButton inside = component instanceof Container ? button((Container)component, label) : null;
      if(inside != null)return inside;
    }
    return null;
  }
}
