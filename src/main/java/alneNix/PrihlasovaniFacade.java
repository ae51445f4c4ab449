/*
 * Stateless EJB for Prihlasovani login records. It finds the record belonging to a person and
 * checks a login and password pair against stored records, reporting a miss through a sentinel
 * object rather than an exception.
 */
package alneNix;

import entities.Lide;
import entities.Prihlasovani;

import javax.ejb.EJBException;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;

@Stateless
public class PrihlasovaniFacade extends AbstractFacade<Prihlasovani> {

    @PersistenceContext(unitName = "DiplomkaPU")
    private EntityManager em;

    @Override
    protected EntityManager getEntityManager() {
        return em;
    }

    public PrihlasovaniFacade() {
        super(Prihlasovani.class);
    }

    public Prihlasovani zobrazPrihlaseniByIdLide(Lide l) {
        return (Prihlasovani) em.createNamedQuery("Prihlasovani.findByIdLide").setParameter("idlide", l).getSingleResult();
    }

    public Prihlasovani getPrihlaseniByLogin(String login, String password) {
        try {
            return (Prihlasovani) em.createNamedQuery("Prihlasovani.findByLoginAndPassword").setParameter("login", login)
                    .setParameter("password", password).getSingleResult();

        } catch (EJBException e) // nastaveni timtpo ze dany uzivatel neni v db
        {
            // No match comes back as a Prihlasovani with ID -1, which loginJSFManagedBean tests
            // for; a NonUniqueResultException from several matching rows is not caught here.
            return new Prihlasovani(-1);
        } catch (NoResultException e) //nastaveni timtpo ze dany uzivatel neni v db
        {
            return new Prihlasovani(-1);
        }
    }
}
