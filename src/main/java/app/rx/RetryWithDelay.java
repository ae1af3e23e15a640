package app.rx;

import com.quavevex.reading.app.util.BusinessException;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * For retryWhen: resubscribes after a failed request, waiting retryDelaySecond seconds each time,
 * until maxRetries retries have failed; the next error then goes downstream. The server's own
 * failure answer (BusinessException) goes downstream at once: asking again would not change it.
 */
public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {
    public final int maxRetries;
    public final int retryDelaySecond;
    public int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelaySecond) {
        this.maxRetries = maxRetries;
        this.retryDelaySecond = retryDelaySecond;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(error -> !(error instanceof BusinessException) && ++retryCount <= maxRetries
                ? Observable.timer(retryDelaySecond, TimeUnit.SECONDS)
                : Observable.error(error));
    }
}
