package com.dratarel.wsmodule.core;

/**
 * Interface of the communication layer.
 */
interface ICommunicationLayer {

    /**
     * Updates the authorization data of an active communication layer.
     * @param userHash updated user hash for the authorization header
     * @param passHash updated password hash for the authorization header
     * @param userId updated user id
     * @param registrationId updated registration id
     */
    void updateAuthAndMd5(String userHash, String passHash, Integer userId, Integer registrationId);

}
