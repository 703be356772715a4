/*
 * Abstract base for sequence helpers, declaring nothing beyond SupportBase.
 */
package app.sequence;

import app.support.SupportBase;

public abstract class BaseSequence extends SupportBase {}
