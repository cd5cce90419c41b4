/*
 * Token callbacks: TokenData with an int check on success, or a failure message.
 */
package com.brametia.app.view.iview;

import com.brametia.app.model.response.TokenData;

public interface TokenView extends IView {
    void tokenSuccessful(TokenData data, int check);
    void tokenFailure(String msg);
}
