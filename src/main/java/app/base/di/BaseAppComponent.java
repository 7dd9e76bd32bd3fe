package app.base.di;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

/**
 * The app-wide objects that the code reaches through {@link AppComponentHolder#baseAppComponent}: the
 * Application, its context, one Gson and one OkHttpClient. Made once by the Application at start.
 */
public class BaseAppComponent {

    private final Application application;
    private final String projectId;
    private Gson gson;
    private OkHttpClient client;

    public BaseAppComponent(Application application, String projectId) {
        this.application = application;
        this.projectId = projectId;
    }

    public BaseAppComponent provide() {
        return this;
    }

    public Application application() {
        return application;
    }

    public Application environment() {
        return application;
    }

    public Application getApplication() {
        return application;
    }

    public Context context() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    public Context appContext() {
        return application.getApplicationContext();
    }

    public Context getAppContext() {
        return appContext();
    }

    public String projectId() {
        return projectId;
    }

    public synchronized Gson gson() {
        if (gson == null) gson = new Gson();
        return gson;
    }

    public Gson getGson() {
        return gson();
    }

    public synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    private Object navigation;

    /** The app's start chain, which opens the intents pages hand it (a HandlerProvider). */
    public Object navigation() {
        return navigation;
    }

    public void setNavigation(Object navigation) {
        this.navigation = navigation;
    }
}
