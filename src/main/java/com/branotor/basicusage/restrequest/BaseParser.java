package com.branotor.basicusage.restrequest;

import java.io.InputStream;

/**
 * Called from the background task; body may be null when the request returned no entity or stream.
 */
public interface BaseParser {
    /**
     *
     * @param body The response body.
     * @param c The connection manager that made the request.
     * @return a TaskResult object with parse data.
     */
    TaskResult parse(InputStream body,ConnectionManager c);
}
