/*
 * Holds a constant public table of ten int values that nothing here reads or changes.
 */
package ui.fastscroll;

public abstract class FastScrollerAttrs
{
    public static final int[] ATTRS =
    {
        2130903211, 2130903212, 2130903213, 2130903214, 2130903735, 2130903748, 2130904263, 2130904264, 2130904272, 2130904534
    };
}
