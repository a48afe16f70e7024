package com.dratarel.wsmodule.core;

/**
 * Interface of the communication layer.
 */
interface ICommunicationLayer {

    /**
     * Updates the authorization data of an active communication layer.
     * @param authPassword updated authorization password
     * @param httpAuthMD5Password update MD5 password in http header
     * @param unixDateAsInteger updated unix date as integer
     * @param units updated units
     */
    void updateAuthAndMd5(String authPassword, String httpAuthMD5Password, Integer unixDateAsInteger, Integer units);

}
