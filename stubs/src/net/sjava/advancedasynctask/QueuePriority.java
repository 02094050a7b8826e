// Stand-in for net.sjava.advancedasynctask, which no registry here serves.
package net.sjava.advancedasynctask;

public enum QueuePriority {
	LOW, MEDIUM, HIGH
}
