package widgets;

import javax.swing.JButton;

/**
 * A prompt's main action button; each prompt sets its own font and size.
 */
public class ActionButton extends JButton
{
}
