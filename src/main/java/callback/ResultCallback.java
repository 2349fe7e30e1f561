/*
 * Callback that receives a success flag and the ResponseData of a finished operation.
 */
package callback;

import response.ResponseData;

public interface ResultCallback {
    void onResult(boolean success, ResponseData result);
}
