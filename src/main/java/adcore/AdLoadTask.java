package adcore;

/**
 * CONTRACT PLACEHOLDER: the loader-core work package replaces this file with the real task.
 */
public abstract class AdLoadTask {
    public abstract void onAdapterError(AdAdapterBase adapter, String msg);
}
