package com.velriria.business.convenience_phone;

public final class BuildConfig {
}
