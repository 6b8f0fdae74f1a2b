// Stand-in for the ad SDK's interfaces (com.bykv.vk.openvk.api.proto): a call's result.
package com.bykv.vk.openvk.api.proto;

public interface Result {

    boolean isSuccess();

    int code();

    String message();

    ValueSet values();
}
