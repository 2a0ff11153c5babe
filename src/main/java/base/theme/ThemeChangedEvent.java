package base.theme;

/**
 * tag the theme is changed
 */
public class ThemeChangedEvent {
}
