// Stand-in for Glide's FutureTarget: the result of a submitted load.
package com.bumptech.glide.request;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class FutureTarget<R> extends FutureTask<R> {

    public FutureTarget(Callable<R> load) {
        super(load);
    }
}
