// Stand-in for the ad SDK's interfaces (com.bykv.vk.openvk.api.proto): a set of values by key.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {

    boolean isEmpty();

    int size();
}
