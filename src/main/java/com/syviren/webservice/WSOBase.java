/*
 * Runs one typed SOAP call asynchronously and reports it through a SimpleHandler. callService
 * turns the request's JSON fields into parameters, sends BEFORE_EXEC and hands the call to a
 * shared thread pool; the worker deserializes the reply into the subclass's response type,
 * classifies it with the subclass's parser and passes status and result to finish. finish posts to
 * the main looper, where the finished flag lets only the first completion, from the worker or from
 * cancel, set status and result and send AFTER_EXEC. Subclasses supply the method, the parser and,
 * through their generic superclass, the response type.
 */
package com.syviren.webservice;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syviren.common.handler.IMessage;
import com.syviren.common.handler.SimpleHandler;
import com.syviren.common.handler.SimpleMessage;
import com.syviren.util.GsonUtil;
import com.syviren.util.Md5Util;
import com.syviren.util.SystemConst;
import com.syviren.util.SystemEnv;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 服务调用基类：主线程发出 BEFORE_EXEC，工作线程调用服务，结果回到主线程发出一次 AFTER_EXEC
 */
public abstract class WSOBase<T extends WSOResponse<?>> implements IWSO<T> {

    /**
     * Shared by every instance; a cached pool creates threads as needed, so concurrent calls do
     * not queue behind one another.
     */
    private static final ExecutorService EXEC = Executors.newCachedThreadPool();

    /**
     * Optional; when null no messages are sent, but status and result still update.
     */
    private SimpleHandler handler;
    private SimpleStatus status = SimpleStatus.NONE;
    private T result;
    /**
     * Set once a completion has been applied on the main thread; later completions are dropped.
     */
    private boolean finished;
    /**
     * Set by cancel; forces the applied status to CANCEL and the result to null, whichever
     * completion is applied first.
     */
    private boolean cancelled;

    public WSOBase() {
    }

    protected abstract WSMethod getMethod();

    protected abstract SimpleWebService.IParser<T> getParser();

    public void setHandler(SimpleHandler handler) {
        this.handler = handler;
    }

    @Override
    public SimpleStatus getStatus() {
        return status;
    }

    @Override
    public T getResult() {
        return result;
    }

    @Override
    public void cancel() {
        // Only a running call that has not finished can be cancelled; the worker is not
        // interrupted and its later finish is ignored.
        if (finished || cancelled || status != SimpleStatus.RUNNING) {
            return;
        }
        cancelled = true;
        finish(SimpleStatus.CANCEL, null);
    }

    protected String getMd5Key(String s) {
        return Md5Util.getMd5Key(s);
    }

    /**
     * Resets all state first, so the same object can be started again after an earlier call has
     * finished.
     */
    protected void callService(WSORequest request) {
        finished = false;
        cancelled = false;
        status = SimpleStatus.RUNNING;
        result = null;
        final String url;
        final Map<String, String> params = new LinkedHashMap<>();
        try {
            String host = SystemEnv.getHost();
            // A host ending in .asmx is used as is; otherwise a slash is ensured and the default
            // service name appended, e.g. "h" and "h/" both give "h/" followed by
            // DEFAULT_WEBSERVICENAME.
            url = host.endsWith(".asmx") ? host
                    : (host.endsWith("/") ? host : host + "/") + SystemConst.DEFAULT_WEBSERVICENAME;
            // Every top-level JSON field of the request becomes one parameter; LinkedHashMap keeps
            // Gson's field order, which becomes the element order in the SOAP body.
            JsonObject fields = GsonUtil.toJsonTree(request).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                JsonElement v = e.getValue();
                // Primitives are sent as their string value, objects and arrays as their JSON
                // text, e.g. 5 gives "5" and [1,2] gives "[1,2]".
                params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } catch (RuntimeException e) {
            // BEFORE_EXEC is still sent, so listeners get it followed by the AFTER_EXEC that
            // finish sends.
            send(IMessage.MESSAGE_BEFORE_EXEC);
            finish(SimpleStatus.LOCALERROR, null);
            return;
        }
        send(IMessage.MESSAGE_BEFORE_EXEC);
        final WSMethod method = getMethod();
        final SimpleWebService.IParser<T> parser = getParser();
        // Resolved on the calling thread, before the worker starts.
        final Type type = responseType();
        EXEC.execute(new Runnable() {
            @Override
            public void run() {
                SimpleStatus s;
                T r = null;
                try {
                    r = GsonUtil.deser(SimpleWebService.call(url, method, params), type);
                    // A reply without an Error object gets code 0 and an empty message, so a
                    // successful result carries Error.
                    if (r != null && r.Error == null) {
                        r.Error = new WSOResponse.ErrorInfo(0, "");
                    }
                    // The ItemStatus names SUCCESS, SERVERERROR and LOCALERROR all exist in
                    // SimpleStatus, so valueOf succeeds for each of them.
                    s = SimpleStatus.valueOf(parser.parse(r).name());
                    // A locally failed parse does not expose the half-checked result.
                    if (s == SimpleStatus.LOCALERROR) {
                        r = null;
                    }
                } catch (SimpleWebService.SoapFaultException f) {
                    // A SOAP fault becomes an empty response of the expected type carrying code
                    // 9999 and the fault text, so the caller still has a result to read the
                    // message from.
                    r = GsonUtil.deser("{}", type);
                    r.Error = new WSOResponse.ErrorInfo(9999, f.getMessage());
                    s = SimpleStatus.SERVERERROR;
                } catch (IOException e) {
                    s = SimpleStatus.IOERROR;
                } catch (Exception e) {
                    r = null;
                    s = SimpleStatus.LOCALERROR;
                }
                finish(s, r);
            }
        });
    }

    /**
     * Called from the worker or from cancel; all state changes happen in the posted runnable on
     * the main thread, in post order.
     */
    private void finish(final SimpleStatus s, final T r) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (finished) {
                    return;
                }
                finished = true;
                // If cancel ran, its status wins even when the worker's completion is the one
                // applied.
                status = cancelled ? SimpleStatus.CANCEL : s;
                result = cancelled ? null : r;
                send(IMessage.MESSAGE_AFTER_EXEC);
            }
        });
    }

    private void send(int what) {
        if (handler != null) {
            handler.sendMessage(SimpleMessage.generateMessage(what));
        }
    }

    /**
     * Walks up the class hierarchy to the WSOBase supertype and returns its type argument, e.g. a
     * subclass of WSOBase<LoginResponse> yields LoginResponse; some class in the chain must bind T
     * to a concrete type for Gson to deserialize into.
     */
    private Type responseType() {
        Type t = getClass().getGenericSuperclass();
        while (!(t instanceof ParameterizedType) || ((ParameterizedType) t).getRawType() != WSOBase.class) {
            t = ((Class<?>) (t instanceof ParameterizedType ? ((ParameterizedType) t).getRawType() : t))
                    .getGenericSuperclass();
        }
        return ((ParameterizedType) t).getActualTypeArguments()[0];
    }
}
