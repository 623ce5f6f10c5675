// Stand-in for the subscribe SDK's page-exit kinds (com.cs.bd.subscribe.client.custom.ExitType).
package com.cs.bd.subscribe.client.custom;

public enum ExitType {
    CLOSE_BUTTON, BACK_BUTON, HOME_BUTTON
}
