package com.velriria.business.property_praise;

public final class BuildConfig {
}
