package app.install;

public class InstallCallback {

}
