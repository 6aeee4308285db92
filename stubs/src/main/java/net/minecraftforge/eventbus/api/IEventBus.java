// Stand-in for Forge's event bus (not Forge): dispatch is handed on to the served net.neoforged bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.neoforged.bus.api.BusBuilder;

public interface IEventBus {
	<T extends Event> void addListener(Consumer<T> consumer);

	<T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, Consumer<T> consumer);

	/**
	 * Returns nothing here; Forge's post returns whether the event was cancelled.
	 */
	void post(Event event);

	static IEventBus create() {
		net.neoforged.bus.api.IEventBus bus = BusBuilder.builder().build();
		return new IEventBus() {
			public <T extends Event> void addListener(Consumer<T> consumer) {
				bus.addListener(consumer);
			}

			@SuppressWarnings("unchecked")
			public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, Consumer<T> consumer) {
				Class<T> eventType = (Class<T>) TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
				bus.addListener(eventType, event -> {
					if (event.getGenericType() == genericClassFilter)
						consumer.accept(event);
				});
			}

			public void post(Event event) {
				bus.post(event);
			}
		};
	}
}
