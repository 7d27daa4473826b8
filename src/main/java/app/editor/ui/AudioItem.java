package app.editor.ui;

// Simple container class for audio information
public class AudioItem {
    /**
     * Both fields stay null until assigned.
     */
    public String title; // name of the audio
    public String uri; // uri of the audio
}
