/*
 * Annotation processor whose round handler does no work and returns true, which claims the round's
 * annotations so later processors are not asked about them.
 */
package com.velriria.annoprocessor.processor;

import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.TypeElement;

public class StarterProcessor extends AbstractProcessor {

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        return true;
    }
}
