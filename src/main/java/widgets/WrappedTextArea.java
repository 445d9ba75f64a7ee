package widgets;

import javax.swing.JTextArea;

/**
 * The prompts' message area; each prompt sets its own wrapping, font and borders.
 */
public class WrappedTextArea extends JTextArea
{
}
