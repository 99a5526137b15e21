/*
 * Declares the themed main menu setting with a default of true, then loads the shared early config
 * manager once, when the class first initializes.
 */
package dev.midelix.aquamirae.config.early;

public final class EarlyConfig {

	public static final EarlyConfigValue<Boolean> THEMED_MAIN_MENU;

	static {
		final var builder = new EarlyConfigBuilder();
		THEMED_MAIN_MENU = builder.defineBool("themed_main_menu", true);
		EarlyConfigManager.SHARED.load();
	}
}
