// Stand-in for the Audience Network ad SDK, which no registry serves: an ad of any kind.
package com.facebook.ads;

public interface Ad {
}
