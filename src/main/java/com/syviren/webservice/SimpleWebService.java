/*
 * Sends one SOAP 1.1 request over HTTP POST and returns the text of the method's result element.
 * call builds the envelope from a WSMethod and a parameter map, posts it, then reads either the
 * success body or the error body. A non-200 reply whose body mentions a fault becomes a
 * SoapFaultException, and any other non-200 reply becomes an IOException, so callers can tell a
 * server fault from a transport failure. parse, text, readAll and escape are private helpers used
 * only by call.
 */
package com.syviren.webservice;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * SOAP 1.1 调用：每个参数一个元素，返回 {Method}Result 的文本
 */
public final class SimpleWebService {

    /**
     * Maps a deserialized response to a parse outcome; WSOBase turns that outcome into a
     * SimpleStatus by name.
     */
    public interface IParser<T> {
        WSResult.WSResultItem.ItemStatus parse(T t);
    }

    /** 服务端返回 soap:Fault */
    public static class SoapFaultException extends Exception {
        /**
         * The message is the faultstring text, which is null when the fault carries no such
         * element.
         */
        public SoapFaultException(String message) {
            super(message);
        }
    }

    private SimpleWebService() {
    }

    /**
     * Blocks until the reply is read, so it must run off the main thread; WSOBase calls it from
     * its executor. Parameters are written in the map's iteration order, keys verbatim and values
     * escaped.
     */
    public static String call(String url, WSMethod method, Map<String, String> params)
            throws Exception {
        StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"")
                .append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"")
                .append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>")
                .append('<').append(method.getMethodName()).append(" xmlns=\"")
                .append(method.getNamespace()).append("\">");
        // One child element per entry; keys are not escaped, so they must already be valid XML
        // element names.
        for (Map.Entry<String, String> p : params.entrySet()) {
            body.append('<').append(p.getKey()).append('>').append(escape(p.getValue()))
                    .append("</").append(p.getKey()).append('>');
        }
        body.append("</").append(method.getMethodName()).append("></soap:Body></soap:Envelope>");
        // Encoded once so the byte count given to the connection matches the bytes actually
        // written.
        byte[] data = body.toString().getBytes(StandardCharsets.UTF_8);

        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // 15 s to connect and 30 s per read; a timeout surfaces as an IOException.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // Fixed-length streaming sends a Content-Length equal to data.length and writes the
            // body without buffering it again.
            conn.setFixedLengthStreamingMode(data.length);
            conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            // The action is quoted, e.g. namespace "ns/" and method "Login" give "ns/Login"
            // wrapped in quotes.
            conn.setRequestProperty("SOAPAction", "\"" + method.getSoapAction() + "\"");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(data);
            }
            // getResponseCode sends the request and reads the status line; the body stream is
            // chosen from it.
            int code = conn.getResponseCode();
            InputStream in = code == HttpURLConnection.HTTP_OK ? conn.getInputStream() : conn.getErrorStream();
            // getErrorStream can return null when there is no error body, which becomes an empty
            // array here.
            byte[] reply = in == null ? new byte[0] : readAll(in);
            if (code != HttpURLConnection.HTTP_OK) {
                String fault = new String(reply, StandardCharsets.UTF_8);
                // Only a substring check: an error body without the word Fault is reported as an
                // IOException carrying the status, e.g. "HTTP 500".
                if (!fault.contains("Fault")) {
                    throw new IOException("HTTP " + code);
                }
                throw new SoapFaultException(text(parse(reply), "faultstring"));
            }
            // Looks up the result element in any namespace, e.g. method Login yields the text of
            // the first LoginResult element.
            String result = text(parse(reply), method.getMethodName() + "Result");
            // A 200 reply without that element is a local error, not an I/O one.
            if (result == null) {
                throw new IllegalStateException("no " + method.getMethodName() + "Result");
            }
            return result;
        } finally {
            // Runs on every path, including thrown faults, so the connection is released.
            conn.disconnect();
        }
    }

    /**
     * Namespace awareness is what lets text() match elements by local name whatever their prefix.
     */
    private static Document parse(byte[] xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
    }

    private static String text(Document doc, String localName) {
        // The "*" wildcard matches any namespace; only the first match is used, and its text
        // includes all descendant text.
        NodeList nodes = doc.getElementsByTagNameNS("*", localName);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
    }

    /**
     * Reads until read reports end of stream, then closes the stream itself.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /**
     * & must be replaced first, otherwise the & inside the &lt; and &gt; just produced would be
     * escaped again and "<" would become "&amp;lt;"; e.g. "a<b&c" gives "a&lt;b&amp;c".
     */
    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
