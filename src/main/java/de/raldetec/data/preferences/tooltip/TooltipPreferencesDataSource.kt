/*
 * Tooltip preferences contract that adds nothing beyond the shared seen-tooltips operations.
 */
package de.raldetec.data.preferences.tooltip

interface TooltipPreferencesDataSource : SharedTooltipPreferencesDataSource
