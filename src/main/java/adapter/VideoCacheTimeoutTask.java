package adapter;

public final class VideoCacheTimeoutTask implements Runnable {
    public final SelfRewardAdapter controller;
    public VideoCacheTimeoutTask(SelfRewardAdapter controller){this.controller = controller;}
    public final void run(){
        // Fails the load if no preload result came yet. Setting finished stops a later preload
        // success from reporting.
        if(!this.controller.finished){this.controller.finished = true;this.controller.reportError("\u89c6\u9891\u7f13\u51b2\u8d85\u65f6");}
        }
}
