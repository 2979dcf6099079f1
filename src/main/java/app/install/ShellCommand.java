package app.install;

public final class ShellCommand {
    public final String content;

    public ShellCommand(String content, boolean isBinary) {
        this.content = content;
    }
}
