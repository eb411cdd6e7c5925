/*
 * Actions that a remote key can trigger on the live screen, each with a label for display.
 */
package config

enum class LiveKeyAction(val label: String) {
    ShowGroups("Show groups"),
    ShowTopPanel("Show top panel"),
    NextChannel("Next channel"),
    PreviousChannel("Previous channel"),
}
